/*
 * Stand-in for the channel SDK's order (see UCGameSdk): an unpaid order has no pay way.
 */
package cn.uc.gamesdk.open;

public class OrderInfo {

	private String orderId;
	private String orderAmount;

	public OrderInfo(String orderId, String orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "";
	}
}
