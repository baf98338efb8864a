// Stand-in for the Play Store, which can't be had here: the store behind Play's BillingClient, which the app's
// PlayStoreBillingClient talks to. It sells the products of the small price list in stubs/data/play-store.json and
// holds no purchases: a purchase flow ends as cancelled by the user, and purchase history and pending purchases are
// empty. Only a test's own call to recordPurchase puts a paid purchase in it. ShadowBillingClientBuilder hands it to
// every BillingClient.newBuilder(..).build() under Robolectric.
package stubs;

import android.app.Activity;
import android.app.Application;
import com.android.billingclient.api.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.RuntimeEnvironment;

public final class PlayStoreStandIn extends BillingClient {
    private static final JsonObject STORE = load();
    /**
     * The recorded purchases by token, in the order they were made, of each running app: Robolectric starts a new one
     * for each test, which so finds the store without purchases.
     */
    private static final Map<Application, Map<String, JsonObject>> stores = new WeakHashMap<>();

    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    PlayStoreStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Records that the user paid for productId in the store, unacknowledged, and returns the purchase token. The
     * next purchase flow for the product completes with it, and it shows in the history or pending purchases of its
     * product type. Only tests call this.
     */
    public static synchronized String recordPurchase(String productId) {
        JsonObject product = product(productId);
        if (product == null) throw new IllegalArgumentException("The store does not sell " + productId);
        Map<String, JsonObject> purchases = purchases();
        String token = "stand-in-token-" + (purchases.size() + 1);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("orderId", "GPA.STAND-IN-" + (purchases.size() + 1));
        purchase.addProperty("packageName", STORE.get("packageName").getAsString());
        JsonArray productIds = new JsonArray();
        productIds.add(productId);
        purchase.add("productIds", productIds);
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        purchase.addProperty("purchaseState", 0);
        purchase.addProperty("purchaseToken", token);
        purchase.addProperty("quantity", 1);
        purchase.addProperty("autoRenewing", isSubscription(product));
        purchase.addProperty("acknowledged", false);
        purchases.put(token, purchase);
        return token;
    }

    /** Whether the purchase with this token was acknowledged, as the store requires of every granted purchase. */
    public static synchronized boolean isAcknowledged(String token) {
        JsonObject purchase = purchases().get(token);
        return purchase != null && purchase.get("acknowledged").getAsBoolean();
    }

    private static synchronized Map<String, JsonObject> purchases() {
        return stores.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new LinkedHashMap<>());
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    /** The details of the requested products the store sells under the requested type. */
    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        // Play's params keep the products behind obfuscated accessors: zza() is the list, and a product's zza() its
        // id and zzb() its type.
        for (Object requested : params.zza()) {
            QueryProductDetailsParams.Product query = (QueryProductDetailsParams.Product) requested;
            JsonObject product = product(query.zza());
            if (product != null && product.get("type").getAsString().equals(query.zzb())) {
                details.add(productDetails(product));
            }
        }
        detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    /**
     * The purchase screen: the flow completes with the product's recorded purchase that is not yet acknowledged;
     * without one, the user leaves the screen without paying.
     */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // zzh() is the params' list of products to buy, and a product param's zza() its details.
        String productId = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza().getProductId();
        List<Purchase> bought = new ArrayList<>();
        synchronized (PlayStoreStandIn.class) {
            for (JsonObject purchase : purchases().values()) {
                if (productIds(purchase).contains(productId) && !purchase.get("acknowledged").getAsBoolean()) {
                    bought.add(purchase(purchase));
                }
            }
        }
        if (bought.isEmpty()) {
            listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        } else {
            listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought);
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        // zza() is the product type asked for.
        for (JsonObject purchase : purchasesOfType(params.zza())) {
            try {
                records.add(new PurchaseHistoryRecord(purchase.toString(), "stand-in"));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records);
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> list = new ArrayList<>();
        // zza() is the product type asked for.
        for (JsonObject purchase : purchasesOfType(params.zza())) list.add(purchase(purchase));
        purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), list);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener acknowledgeListener) {
        synchronized (PlayStoreStandIn.class) {
            JsonObject purchase = purchases().get(params.getPurchaseToken());
            if (purchase == null) {
                acknowledgeListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
                return;
            }
            purchase.addProperty("acknowledged", true);
        }
        acknowledgeListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    private static synchronized List<JsonObject> purchasesOfType(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject purchase : purchases().values()) {
            JsonObject product = product(productIds(purchase).get(0));
            if (product.get("type").getAsString().equals(type)) list.add(purchase.deepCopy());
        }
        return list;
    }

    private static List<String> productIds(JsonObject purchase) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : purchase.getAsJsonArray("productIds")) ids.add(id.getAsString());
        return ids;
    }

    private static JsonObject product(String productId) {
        for (JsonElement element : STORE.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("productId").getAsString().equals(productId)) return product;
        }
        return null;
    }

    private static boolean isSubscription(JsonObject product) {
        return product.get("type").getAsString().equals(ProductType.SUBS);
    }

    /** Play's ProductDetails, built from the store's JSON by its package-private constructor. */
    private static ProductDetails productDetails(JsonObject product) {
        long micros = product.get("priceMicros").getAsLong();
        String currency = product.get("currency").getAsString();
        JsonObject price = new JsonObject();
        price.addProperty("priceAmountMicros", micros);
        price.addProperty("priceCurrencyCode", currency);
        price.addProperty("formattedPrice", String.format(Locale.ROOT, "%.2f %s", micros / 1_000_000.0, currency));
        JsonObject json = new JsonObject();
        json.addProperty("productId", product.get("productId").getAsString());
        json.addProperty("type", product.get("type").getAsString());
        json.addProperty("name", product.get("name").getAsString());
        json.addProperty("title", product.get("name").getAsString());
        json.addProperty("description", product.get("description").getAsString());
        if (isSubscription(product)) {
            price.addProperty("billingPeriod", product.get("billingPeriod").getAsString());
            price.addProperty("recurrenceMode", 1);
            price.addProperty("billingCycleCount", 0);
            JsonArray phases = new JsonArray();
            phases.add(price);
            JsonObject offer = new JsonObject();
            offer.addProperty("basePlanId", product.get("productId").getAsString());
            offer.addProperty("offerIdToken", "offer-" + product.get("productId").getAsString());
            offer.add("pricingPhases", phases);
            offer.add("offerTags", new JsonArray());
            JsonArray offers = new JsonArray();
            offers.add(offer);
            json.add("subscriptionOfferDetails", offers);
        } else {
            price.addProperty("offerIdToken", "offer-" + product.get("productId").getAsString());
            json.add("oneTimePurchaseOfferDetails", price);
        }
        try {
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            return constructor.newInstance(json.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase purchase(JsonObject json) {
        try {
            return new Purchase(json.toString(), "stand-in");
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static JsonObject load() {
        try (InputStream in = PlayStoreStandIn.class.getResourceAsStream("/play-store.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls the store does not take part in.

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        throw new UnsupportedOperationException();
    }
}
