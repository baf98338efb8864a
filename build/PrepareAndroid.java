// Build step run by the pom (single-file source launch): what the Android Gradle plugin would do for this app.
// 1. Unpacks each AAR's classes.jar and libs/*.jar onto the class path (target/classes, test AARs to
//    target/test-classes); 2. copies the libraries' res, mended where Debian's aapt 1 can't read it;
// 3. merges the libraries' manifests into the app's; 4. runs aapt for R and the resource apk that Robolectric
// reads; 5. writes one R class per library package with the app's ids; 6. writes Robolectric's test config.
// Arguments: project dir, aapt command, framework-res.apk.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class PrepareAndroid {
    /**
     * Also fills manifest placeholders and the test config. A library whose manifest has this
     * package gets no separate R, since aapt already writes it.
     */
    static final String APP_PACKAGE = "com.belriria.student";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * name is group_artifact, used as the library's folder under target/android/lib. test marks a
     * test-scope dependency.
     */
    record Aar(String name, Path file, boolean test) {}

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String aapt = args[1];
        String framework = args[2];
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        Files.createDirectories(work);
        // aars.txt is parsed here, and its raw text is hashed below.
        List<Aar> aars = readAars(target.resolve("aars.txt"));

        // Classes are unpacked before the stamp check, which guards only the resource steps.
        // unpackClasses keeps its own stamp.
        unpackClasses(aars, false, target.resolve("classes"));
        unpackClasses(aars, true, target.resolve("test-classes"));

        Path appRes = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // The hash covers this source too, so editing the build step forces a full rerun.
        String stamp = hash(Files.readString(target.resolve("aars.txt")), appRes, manifest, base.resolve("build/PrepareAndroid.java"));
        Path stampFile = work.resolve("resources.stamp");
        Path rDir = target.resolve("generated-sources/r");
        // A matching stamp is not enough: if the generated R sources were removed, everything is
        // redone.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.isDirectory(rDir)) {
            writeTestConfig(target, work);
            return;
        }
        // Cleared so files of a library no longer in the list cannot linger in the next aapt run.
        deleteTree(work.resolve("lib"));
        deleteTree(rDir);
        List<Path> libDirs = new ArrayList<>();
        // Only non-test AARs give resources and manifests; test AARs add only classes.
        for (Aar aar : aars) if (!aar.test) libDirs.add(unpackLibrary(aar, work.resolve("lib").resolve(aar.name)));

        Path appResCopy = work.resolve("app-res");
        deleteTree(appResCopy);
        List<String> navigation = copyAppRes(appRes, appResCopy);

        Path merged = work.resolve("AndroidManifest.xml");
        mergeManifests(manifest, libDirs, merged);

        // -m lays out R.java by package under -J. --auto-add-overlay lets the later -S directories
        // add resources the app lacks. --output-text-symbols writes the R.txt that writeLibraryRs
        // reads from work.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", merged.toString(), "-I", framework, "-J", rDir.toString(),
                "--output-text-symbols", work.toString(), "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The app's res comes first; with several -S directories aapt lets the leftmost match win,
        // so app resources override library ones.
        cmd.add("-S"); cmd.add(appResCopy.toString());
        for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
        Files.createDirectories(rDir);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Strips block comments and blank lines, leaving the last '}' as the closing brace of
        // class R.
        String r = Files.readString(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n");
        if (!navigation.isEmpty()) {
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String n : navigation) nav.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            // Each graph becomes an alias of its xml id, e.g. res/navigation/main.xml gives
            // R.navigation.main = xml.main, so code using R.navigation compiles.
            r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
        }
        Files.writeString(appR, r);
        writeLibraryRs(work.resolve("R.txt"), libDirs, rDir);
        writeTestConfig(target, work);
        // The stamp is written only after every step succeeded, so a run that failed on changed
        // inputs finds a mismatched stamp next time.
        Files.writeString(stampFile, stamp);
    }

    static List<Aar> readAars(Path list) throws IOException {
        List<Aar> aars = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            // Drops anything after the first whitespace. Example: "g:a:aar:1.0:compile:/p/x.aar"
            // gives name g_a, scope compile, file /p/x.aar. With a classifier,
            // "g:a:aar:c:1.0:test:/p/y.aar", scope and file are still the last two parts.
            line = line.trim().replaceAll("\\s.*", "");
            String[] parts = line.split(":");
            // Lines with fewer than six parts, or for jars and other types, are skipped.
            if (parts.length < 6 || !parts[2].equals("aar")) continue;
            String scope = parts[parts.length - 2];
            aars.add(new Aar(parts[0] + "_" + parts[1], Paths.get(parts[parts.length - 1]), scope.equals("test")));
        }
        return aars;
    }

    /** Unpacks the AARs' jars into dir once; a stamp in dir tells whether it was done for this list. */
    static void unpackClasses(List<Aar> aars, boolean test, Path dir) throws IOException {
        List<Aar> mine = aars.stream().filter(a -> a.test == test).collect(Collectors.toList());
        // The stamp is the list of AAR paths, so the jars are unpacked again only when that list
        // changes.
        String stamp = mine.stream().map(a -> a.file.toString()).collect(Collectors.joining("\n"));
        Path stampFile = dir.resolve(".aar-classes");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        Files.createDirectories(dir);
        for (Aar aar : mine) {
            try (ZipFile zip = new ZipFile(aar.file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzip(in, dir); }
                    }
                }
            }
        }
        Files.writeString(stampFile, stamp);
    }

    static void unzip(InputStream jar, Path dir) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Directory entries, module-info.class and jar signature files under META-INF are not
            // copied into the shared class directory.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            // Entries at the same path overwrite each other, so the jar unpacked last wins.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies an AAR's manifest, R.txt and res (mended for aapt 1) to dir. */
    static Path unpackLibrary(Aar aar, Path dir) throws IOException {
        Files.createDirectories(dir);
        // Macros are collected across the whole AAR before any file is written, so a reference
        // resolves whichever entry declares it.
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> files = new LinkedHashMap<>();
        try (ZipFile zip = new ZipFile(aar.file.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dir.resolve(n), StandardCopyOption.REPLACE_EXISTING); }
                } else if (n.startsWith("res/")) {
                    // The folder is the second path element, e.g. "values-v31" for
                    // res/values-v31/values.xml.
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                    // Folders with a version qualifier of 30 or more are skipped: values-v31 is
                    // dropped, values-v21 is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    if (n.endsWith(".xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                        while (m.find()) macros.put(m.group(1), m.group(2).trim());
                        files.put(out, text);
                    } else {
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        for (Map.Entry<Path, String> f : files.entrySet()) {
            // Values files are recognised by their folder name, e.g. values-night.
            String text = mendForAapt1(f.getValue(), f.getKey().getParent().getFileName().toString().startsWith("values"));
            text = Pattern.compile("@macro/([\\w.]+)").matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            Files.writeString(f.getKey(), text);
        }
        return dir;
    }

    /** The rewrites aapt 1 needs (see ../shared/android-build.md). */
    static String mendForAapt1(String text, boolean values) {
        // In values files: id declarations become items of type id; format is dropped from
        // android: attribute declarations, whichever order the two attributes come in; percent
        // dimens become fraction items; macro declarations are removed, their bodies being inlined
        // by the caller; lStar is declared under a local name.
        if (values) {
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item name=\"$1\" type=\"id\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>")
                    .replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "")
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        } else {
            // Elsewhere, each "@id/ reference becomes "@+id/, so aapt creates the id if no file
            // declares it.
            text = text.replace("\"@id/", "\"@+id/");
        }
        return text;
    }

    /** The app's res as aapt 1 takes it: navigation graphs go to xml; returns the graphs' names. */
    static List<String> copyAppRes(Path from, Path to) throws IOException {
        List<String> navigation = new ArrayList<>();
        Files.createDirectories(to);
        // A missing res still yields an empty copy, which main passes to aapt as -S.
        if (!Files.isDirectory(from)) return navigation;
        try (Stream<Path> all = Files.walk(from)) {
            for (Path f : all.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = from.relativize(f);
                String folder = rel.getName(0).toString();
                boolean nav = folder.equals("navigation");
                // Only the unqualified navigation folder moves: res/navigation/main.xml goes to
                // xml/main.xml, and other files keep their relative path.
                Path out = to.resolve(nav ? Paths.get("xml").resolve(rel.subpath(1, rel.getNameCount())) : rel);
                Files.createDirectories(out.getParent());
                if (f.toString().endsWith(".xml")) {
                    // References to graphs in any file, layouts included, are pointed at the moved
                    // xml resources.
                    String text = Files.readString(f).replace("@navigation/", "@xml/");
                    Files.writeString(out, folder.startsWith("values") ? text : text.replace("\"@id/", "\"@+id/"));
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
                // The name is cut at the first dot: "nav_graph.xml" gives "nav_graph".
                if (nav) navigation.add(f.getFileName().toString().replaceAll("\\..*", ""));
            }
        }
        return navigation;
    }

    /** Merges the libraries' components into the app's manifest, as the Gradle plugin's merger would. */
    static void mergeManifests(Path app, List<Path> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        // Namespace awareness is required: getLocalName and getAttributeNS are used throughout,
        // and getLocalName is null for elements parsed without it.
        Document doc = f.newDocumentBuilder().parse(app.toFile());
        Element root = doc.getDocumentElement();
        Element application = child(root, "application");
        if (application == null) { application = doc.createElement("application"); root.appendChild(application); }
        Set<String> removed = new HashSet<>();
        // App components marked for removal are taken out now, and their keys are remembered so
        // the matching library components are skipped below.
        for (Element e : children(application)) {
            if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { removed.add(key(e)); application.removeChild(e); }
        }
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Document libDoc = f.newDocumentBuilder().parse(m.toFile());
            Element libRoot = libDoc.getDocumentElement();
            String pkg = libRoot.getAttribute("package");
            for (Element e : children(libRoot)) {
                if (e.getLocalName().equals("application")) {
                    for (Element c : children(e)) {
                        // Names are resolved before the key is built, so ".Foo" from a library
                        // matches the app's fully qualified entry.
                        resolveNames(c, pkg);
                        if (removed.contains(key(c)) || "remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
                        Element existing = find(application, key(c));
                        // A new component is copied whole. For one the app already has, library
                        // children are added if no child with the same key exists, or if they have
                        // no android:name, such as intent-filter, which are always added.
                        if (existing == null) application.appendChild(doc.importNode(c, true));
                        else for (Element cc : children(c)) if (find(existing, key(cc)) == null || cc.getAttributeNS(ANDROID_NS, "name").isEmpty()) existing.appendChild(doc.importNode(cc, true));
                    }
                } else if (!e.getLocalName().equals("uses-sdk") && !e.getLocalName().equals("queries")) {
                    // Top-level elements such as uses-permission are added before application when
                    // absent. An app element marked for removal is still present here, so it
                    // blocks the library copy until stripTools drops it.
                    resolveNames(e, pkg);
                    if (find(root, key(e)) == null && !"remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) root.insertBefore(doc.importNode(e, true), application);
                }
            }
        }
        // Runs only after merging, once the markers have kept the library elements out.
        stripTools(root);
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    static void resolveNames(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            // The manifest placeholders the Gradle build gives: the package, and AppAuth's redirect scheme, the app's own.
            a.setValue(a.getValue().replace("${applicationId}", APP_PACKAGE).replace("${appAuthRedirectScheme}", APP_PACKAGE));
        }
        String tag = e.getLocalName();
        if (Set.of("activity", "activity-alias", "service", "receiver", "provider").contains(tag) || tag.equals("application")) {
            String name = e.getAttributeNS(ANDROID_NS, "name");
            // Applied only to components and application. With pkg "x.y", ".Svc" and "Svc" both
            // become "x.y.Svc"; names with an inner dot stay as they are.
            if (name.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:name", pkg + name);
            else if (!name.isEmpty() && !name.contains(".")) e.setAttributeNS(ANDROID_NS, "android:name", pkg + "." + name);
        }
        for (Element c : children(e)) resolveNames(c, pkg);
    }

    /** Drops the elements marked tools:node="remove" once they have kept the libraries' ones out. */
    static void stripTools(Element e) {
        // children() is a snapshot, so removing during the loop skips nothing.
        for (Element c : children(e)) if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c);
        NamedNodeMap attrs = e.getAttributes();
        // Goes backwards because the attribute map is live and removal shifts later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // A value equal to the tools URI also drops the xmlns:tools declaration itself.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || TOOLS_NS.equals(a.getValue())) e.removeAttributeNode(a);
        }
        for (Element c : children(e)) stripTools(c);
    }

    /**
     * E.g. "activity|com.x.Main"; unnamed elements give keys such as "intent-filter|".
     */
    static String key(Element e) { return e.getLocalName() + "|" + e.getAttributeNS(ANDROID_NS, "name"); }

    static Element find(Element parent, String key) {
        for (Element c : children(parent)) if (key(c).equals(key)) return c;
        return null;
    }

    static Element child(Element parent, String name) {
        for (Element c : children(parent)) if (c.getLocalName().equals(name)) return c;
        return null;
    }

    /**
     * Collected into a list so callers can append or remove children while iterating.
     */
    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    /** One R per library package, its fields as the library's R.txt names them, values from the app's R.txt. */
    static void writeLibraryRs(Path appRTxt, List<Path> libs, Path rDir) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] p = line.split(" ", 4);
            // Fields are keyed by kind and name. "int id foo 0x7f0a0001" is stored under "id foo"
            // as "int foo = 0x7f0a0001". "int[] styleable Bar { 1, 2 }" becomes "int[] Bar = new
            // int[]{ 1, 2 }".
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[2] + " = " + p[3].replace("{", "new int[]{"));
        }
        // The tree maps sort packages, types and fields, so the output does not depend on library
        // order.
        Map<String, TreeMap<String, TreeSet<String>>> packages = new TreeMap<>();
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt"), m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(m)) continue;
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            // Libraries with the app's own package are skipped, since aapt already wrote that R.
            if (!pm.find() || pm.group(1).equals(APP_PACKAGE)) continue;
            var types = packages.computeIfAbsent(pm.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                // A field the app's R.txt lacks gets 0 or an empty array.
                if (v == null) v = p[0] + " " + p[2] + (p[0].equals("int") ? " = 0" : " = new int[]{}");
                // The set merges identical lines when two libraries share a package.
                types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(v);
            }
        }
        for (var pkg : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + pkg.getKey() + ";\n\npublic final class R {\n");
            for (var type : pkg.getValue().entrySet()) {
                sb.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) sb.append("        public static ").append(field).append(";\n");
                sb.append("    }\n");
            }
            Path out = rDir.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
    }

    static void writeTestConfig(Path target, Path work) throws IOException {
        Path out = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(out.getParent());
        // Written on both paths through main, pointing at the merged manifest and the resource apk
        // made by aapt.
        Files.writeString(out, "android_merged_manifest=" + work.resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static String hash(String first, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(first.getBytes(StandardCharsets.UTF_8));
        for (Path tree : trees) {
            // Missing trees add nothing. A single file, like the manifest, walks to just itself.
            if (!Files.exists(tree)) continue;
            try (Stream<Path> all = Files.walk(tree)) {
                // Files are hashed in sorted path order, each with its path, so renames count and
                // walk order does not change the result.
                for (Path f : all.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> all = Files.walk(dir)) {
            // Reverse order deletes children before their directories.
            for (Path p : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
