// Stand-in for the Baidu SDK's payment order: holds what is set.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial, productName, extInfo;
	private long totalPriceCent;
	private int ratio;

	public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }

	public void setProductName(String name) { productName = name; }

	public void setTotalPriceCent(long cents) { totalPriceCent = cents; }

	public void setRatio(int ratio) { this.ratio = ratio; }

	public void setExtInfo(String extInfo) { this.extInfo = extInfo; }

	@Override
	public String toString() { return cooperatorOrderSerial + ": " + productName + ", " + totalPriceCent + " cents"; }
}
