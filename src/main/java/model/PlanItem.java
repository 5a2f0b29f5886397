/*
 * A mutable bean for one plan row. The grid shows title, price and priceDetail, and a tap records
 * productId. sku has a setter only.
 */
package model;

/** One call-credit plan as the grid shows it. */
public class PlanItem {
    /**
     * PlanAdapter compares position with the tapped plan's value to mark the selected row, so it
     * must equal the row index. The tests expect 0 and 1 for two rows.
     */
    private int position;
    private String productId;
    private String title;
    private String sku;
    private String price;
    private String priceDetail;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceDetail() {
        return priceDetail;
    }

    public void setPriceDetail(String priceDetail) {
        this.priceDetail = priceDetail;
    }
}
