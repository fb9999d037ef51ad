// Stand-in for Play Billing's ProductDetails: keeps the product's JSON.
package billingclient;

import org.json.JSONObject;

public final class ProductDetails {
    public final JSONObject json;

    public ProductDetails(JSONObject json) {
        this.json = json;
    }
}
