// Part of the backend stand-in: the products the shop sells, sales offers, promotion codes and the
// verification of store purchases (ProductApi, SubscriptionApi). Its data is the "billing" key of
// stubs/data/backend.json. Verified purchase tokens, redemptions and the pro state they give are kept in
// memory; the store itself is not asked, so any token is taken as paid.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class BillingRoutes {
    private final BackendStub stub;
    private final JsonObject data;
    /** The user id each verified purchase token belongs to. */
    private final Map<String, Long> tokenOwners = new ConcurrentHashMap<>();
    /** How often each promotion code has been redeemed. */
    private final Map<String, Integer> redemptions = new ConcurrentHashMap<>();

    private BillingRoutes(BackendStub stub) {
        this.stub = stub;
        this.data = stub.data.getAsJsonObject("billing");
    }

    static void register(BackendStub stub) {
        BillingRoutes routes = new BillingRoutes(stub);
        stub.route("GET", "/products", stub.users.signedIn((request, user) -> BackendStub.Response.json(routes.data.get("products"))));
        stub.route("GET", "/products/{id}", stub.users.signedIn(routes::product));
        stub.route("POST", "/purchase-verifications", stub.users.signedIn(routes::verifyPurchase));
        stub.route("GET", "/sales-offers/current", stub.users.signedIn(routes::currentSalesOffer));
        stub.route("POST", "/promotion-codes/{code}/redemptions", stub.users.signedIn(routes::redeemPromotionCode));
    }

    private BackendStub.Response product(BackendStub.Request request, JsonObject user) {
        String id = request.params.get("id");
        JsonObject product = find(data.getAsJsonArray("products"), "id", id);
        return product == null ? productNotFound(id) : BackendStub.Response.json(product);
    }

    /**
     * Keeps the purchase token for the user and makes the user pro by payment. A token verified for
     * another user is refused.
     */
    private BackendStub.Response verifyPurchase(BackendStub.Request request, JsonObject user) {
        JsonObject body = request.json();
        String productId = string(body, "productId");
        String token = string(body, "purchaseToken");
        if (productId == null || token == null || token.isEmpty()) {
            return BackendStub.Response.error(400, "BadRequest", "productId and purchaseToken are required", 400);
        }
        if (find(data.getAsJsonArray("products"), "id", productId) == null) return productNotFound(productId);
        long userId = user.get("id").getAsLong();
        Long owner = tokenOwners.putIfAbsent(token, userId);
        if (owner != null && owner != userId) {
            return BackendStub.Response.error(409, "PurchaseTokenInUse", "This purchase belongs to another account", 409);
        }
        JsonObject purchases = object(stub.users.state(user), "purchases");
        purchases.addProperty(token, productId);
        JsonObject subscription = user.getAsJsonObject("subscriptionState");
        JsonObject payment = subscription.getAsJsonObject("payment");
        payment.addProperty("isActive", true);
        payment.addProperty("productId", productId);
        user.addProperty("isPro", true);
        return BackendStub.Response.json(subscription);
    }

    /** 204 for pro users or when no offer fits. */
    private BackendStub.Response currentSalesOffer(BackendStub.Request request, JsonObject user) {
        JsonObject offer = salesOffer(data, user, request.query.get("position"));
        return offer == null ? BackendStub.Response.empty(204) : BackendStub.Response.json(offer);
    }

    /**
     * The first offer for the position (any offer when it is null) with its products, from the billing
     * data; null for pro users or when none fits. Lesson results carry it too.
     */
    static JsonObject salesOffer(JsonObject billing, JsonObject user, String position) {
        if (user.has("isPro") && user.get("isPro").getAsBoolean()) return null;
        for (JsonElement element : billing.getAsJsonArray("salesOffers")) {
            JsonObject offer = element.getAsJsonObject();
            if (position != null && !contains(offer.getAsJsonArray("positions"), position)) continue;
            JsonObject answer = new JsonObject();
            for (String key : new String[] {"id", "title", "headerImageUrl", "discountPercentage"}) answer.add(key, offer.get(key));
            JsonArray products = new JsonArray();
            for (JsonElement productId : offer.getAsJsonArray("productIds")) {
                products.add(find(billing.getAsJsonArray("products"), "id", productId.getAsString()));
            }
            answer.add("products", products);
            return answer;
        }
        return null;
    }

    /**
     * Checks the code against the data and, when it holds, makes the user pro by promotion for the
     * code's days. Codes are matched ignoring case. Errors: 602 unknown code, 606 expired, 608 already
     * redeemed by this user, 609 no redemptions left, 616 the user is already pro.
     */
    private BackendStub.Response redeemPromotionCode(BackendStub.Request request, JsonObject user) {
        String asked = request.params.get("code").trim();
        JsonObject code = null;
        for (JsonElement element : data.getAsJsonArray("promotionCodes")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(asked)) code = element.getAsJsonObject();
        }
        if (code == null) return BackendStub.Response.error(404, "InvalidPromotionCode", "This promotion code does not exist", 602);
        String name = code.get("code").getAsString();
        if (LocalDate.now().isAfter(LocalDate.parse(code.get("validUntil").getAsString()))) {
            return BackendStub.Response.error(410, "PromotionCodeExpired", "This promotion code has expired", 606);
        }
        JsonObject redeemed = object(stub.users.state(user), "redeemedPromotionCodes");
        if (redeemed.has(name)) {
            return BackendStub.Response.error(409, "PromotionCodeAlreadyRedeemed", "You have already redeemed this promotion code", 608);
        }
        if (user.get("isPro").getAsBoolean()) {
            return BackendStub.Response.error(409, "AlreadyPro", "You already have Pro", 616);
        }
        synchronized (redemptions) {
            if (redemptions.getOrDefault(name, 0) >= code.get("maxRedemptions").getAsInt()) {
                return BackendStub.Response.error(409, "PromotionCodeUsedUp", "This promotion code has been used up", 609);
            }
            redemptions.merge(name, 1, Integer::sum);
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", name);
        result.addProperty("validUntil", LocalDate.now().plusDays(code.get("promotionDays").getAsInt()).toString());
        redeemed.add(name, result);
        user.getAsJsonObject("subscriptionState").getAsJsonObject("promotion").addProperty("isActive", true);
        user.addProperty("isPro", true);
        user.add("promotionCode", result);
        return BackendStub.Response.json(result);
    }

    // --- helpers ---

    private static BackendStub.Response productNotFound(String id) {
        return BackendStub.Response.error(404, "NotFound", "Unknown product " + id, 404);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name)) parent.add(name, new JsonObject());
        return parent.getAsJsonObject(name);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
