/*
 * Bridges a Unity game to the Baidu game SDK, Tencent XG push and ShareSDK inside a landscape
 * activity. onCreate prepares ShareSDK, starts Baidu SDK initialisation, builds the ad-page and
 * analytics helpers, and registers account-switch and session-expiry listeners. Login and payment
 * requests go to the Baidu SDK. Their outcomes return to the Unity object SDKWrapper through
 * UnitySendMessage as _OnLogin, _BuySuccess, _BuyFail or _Logout. The push token and login uid are
 * stored in fields filled by asynchronous callbacks, and the activity lifecycle overrides drive
 * the ad-page and analytics helpers.
 */
package com.tencent.tmgp.pandora;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import cn.sharesdk.unity3d.ShareSDKUtils;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class U3DMainActivity extends UnityPlayerActivity {
	/**
	 * Push token, set only when XG registration succeeds after a successful SDK init; GetToken
	 * returns null until then.
	 */
	private String token;
	private String uid;
	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDKUtils.prepare(this.getApplicationContext());
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		//初始化
		initBDGameSDK();
		// Must assign the ad-page and analytics fields before onResume, onPause, onStop and
		// onDestroy, which all use them.
		init();
		
		setSuspendWindowChangeAccountListener();//设置切换账号监听器
        setSessionInvalidListener();//设置session过期监听
	}
	
	private void initBDGameSDK() {
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(0); // 设置appid
		mBDGameSDKSetting.setAppKey("YOUR_APP_KEY"); // 设置appKey
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE); // 设置domain 正式请设置成RELEASE
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE); // 设置朝向
		BDGameSDK.init(this, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Push registration happens only on code 0; any other code closes the activity
				// through finish, which also removes the float view.
				switch (resultCode) {
				case 0:// 初始化成功
					BDGameSDK.getAnnouncementInfo(U3DMainActivity.this);// 弹出公告信息
					
					//注册推送
					XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                        	U3DMainActivity.this.token = (String)data;
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                        }
                    });
					break;
				default:// 初始化失败
					finish();
					break;
				}
			}
		});
	}
	
	public String GetToken(){
		return this.token;
	}
	
	public boolean CheckTW(){
		// Compares the default locale's country code, lowercased, with "tw"; an empty country code
		// gives false.
		return Locale.getDefault().getCountry().toLowerCase().equals("tw");
	}
	
	private void init(){
		try {
			mActivityAnalytics = new ActivityAnalytics(U3DMainActivity.this);
			mActivityAdPage = new ActivityAdPage(U3DMainActivity.this, new ActivityAdPage.Listener() {
				@Override
				public void onClose() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void AutoLogin(){
		// With an existing session the uid is sent at once from the calling thread, without
		// showing the float view or updating the uid field; otherwise login runs on the UI thread.
		if(BDGameSDK.isLogined())
		{
			UnityPlayer.UnitySendMessage("SDKWrapper", "_OnLogin", "baidu_" + BDGameSDK.getLoginUid());
		}
		else
		{
			runOnUiThread(new Runnable(){
				public void run(){
					BDGameSDK.login(new IResponse<Void>() {
						@Override
						public void onResponse(int resultCode, String resultDesc, Void extraData) {
							// Only code 0 reports to Unity; any other result is dropped, so Unity
							// gets no login callback.
							switch (resultCode) {
							case 0:
								BDGameSDK.showFloatView(U3DMainActivity.this);
								uid = BDGameSDK.getLoginUid();
								UnityPlayer.UnitySendMessage("SDKWrapper", "_OnLogin", "baidu_" + uid);
								break;
							default:
								break;
							}
						}
					});
				}
			});
		}
	}
	
	/**
	 * The server argument is ignored; login always goes through AutoLogin.
	 */
	public void Login(String server){
		AutoLogin();
	}
	
	public void Pay(String product_id, final String order_id){
		final PayOrderInfo orderInfo = buildOrderInfo(product_id, order_id);
		if (orderInfo != null) {
			BDGameSDK.pay(orderInfo, null, new IResponse<PayOrderInfo>() {
				@Override
				public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
					// Codes 0 and -32 both report success with the caller's order id; -30 and -31
					// report failure with an empty message; other codes send nothing.
					switch (resultCode) {
					case -32:
					case 0:
						UnityPlayer.UnitySendMessage("SDKWrapper", "_BuySuccess", order_id);
						break;
					case -31:
					case -30:
						UnityPlayer.UnitySendMessage("SDKWrapper", "_BuyFail", "");
						break;
					default:
						break;
					}
				}
			});
		}
	}
	
	private PayOrderInfo buildOrderInfo(String product_id, String order_id) {
		PayInfo payInfo = getPayInfo(product_id);
		PayOrderInfo orderInfo = new PayOrderInfo();
		orderInfo.setCooperatorOrderSerial(order_id);
		orderInfo.setProductName(payInfo.name);
		// The amount is in cents, for example product exchange2 gives 3000.
		orderInfo.setTotalPriceCent(payInfo.amount);
		orderInfo.setRatio(1);
		orderInfo.setExtInfo("");
		return orderInfo;
	}
	
	private PayInfo getPayInfo(String product) {
		PayInfo payInfo = new PayInfo();
		if(product.equals("com.tencent.tmgp.pandora.exchange1")){
			payInfo.amount = 600;
			payInfo.name = "小把钻石";
		}
		else if(product.equals("com.tencent.tmgp.pandora.exchange2")){
			payInfo.amount = 3000;
			payInfo.name = "小袋钻石";
		}
		else if(product.equals("com.tencent.tmgp.pandora.exchange3")){
			payInfo.amount = 9800;
			payInfo.name = "大袋钻石";
		}
		else if(product.equals("com.tencent.tmgp.pandora.exchange4")){
			payInfo.amount = 18800;
			payInfo.name = "小箱钻石";
		}
		else{
			payInfo.amount = 32800;
			payInfo.name = "大箱钻石";
		}
		return payInfo;
	}
	
	private void setSuspendWindowChangeAccountListener() {
        BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Code 0 logs Unity out, then restarts login for the new account; -20 only logs
                // out; other codes are ignored.
                switch (resultCode) {
                case 0:
                	logout();
        			AutoLogin();
                    break;

                case -20:
                	logout();
                    break;
                }
            }
        });
	}

    private void setSessionInvalidListener() {
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
            	// On expiry Unity is logged out first, then a fresh login starts, so _Logout
            	// always arrives before the next _OnLogin.
            	if(resultCode == 0){
            		logout();
            		AutoLogin();
            	}
            }
        });
    }
    
    /**
     * Only notifies Unity; the SDK session itself is not ended here.
     */
    public void logout(){
    	UnityPlayer.UnitySendMessage("SDKWrapper", "_Logout", "");
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mActivityAdPage.onStop();
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}
	
	/**
	 * Removes the SDK float view whenever the activity finishes, including the init-failure path.
	 */
	public void finish() {
		super.finish();
		BDGameSDK.closeFloatView(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivityAdPage.onDestroy();
		BDGameSDK.destroy();// 释放SDK资源
	}
	
	/**
	 * Price in cents and display name for one product, filled by getPayInfo.
	 */
	public class PayInfo {
		int amount;
		String name;
	}
}
