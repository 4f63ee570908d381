package com.dallania.purchaserecorder;

/**
 * One purchase record as the game hands it to PurchaseManager.showInfos ("name;time").
 */
public class PurchaseInfo {
	public String name;
	public String time;

	public PurchaseInfo(String name, String time) {
		this.name = name;
		this.time = time;
	}
}
