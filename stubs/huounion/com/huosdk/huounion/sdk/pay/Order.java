/* Stand-in: HuoUnion order. */
package com.huosdk.huounion.sdk.pay;

public class Order {
    public String cpOrderId, productName;
    public double productPrice;

    public void setCpOrderId(String v) { cpOrderId = v; }

    /**
     * setIsStandard, setCurrency, setProductId, setProductDesc and setExt drop their argument in
     * this stub, unlike the real Order, which keeps each value.
     */
    public void setIsStandard(int v) { }

    public void setCurrency(String v) { }

    public void setProductPrice(double v) { productPrice = v; }

    public void setProductName(String v) { productName = v; }

    public void setProductId(String v) { }

    public void setProductDesc(String v) { }

    public void setExt(String v) { }
}
