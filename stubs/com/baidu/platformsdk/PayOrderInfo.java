// Stand-in for the Baidu SDK's payment order: holds what the payment log prints.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial, productName;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }

	public void setProductName(String name) { productName = name; }

	public void setTotalPriceCent(long cents) { totalPriceCent = cents; }

	public void setRatio(int ratio) {}

	public void setExtInfo(String extInfo) {}

	@Override
	public String toString() { return cooperatorOrderSerial + ": " + productName + ", " + totalPriceCent + " cents"; }
}
