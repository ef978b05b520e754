/*
 * A Unity activity initializes the purchase facade with the cm carrier and the goods helper, then
 * relays string commands from the game to native calls. InCommand and BuyDynamicProduct store
 * their argument in static fields and post a numbered message. The handler then runs the matching
 * GlucnIAP or GoodsHelper call and clears the field. Delivered goods go back to Unity one item at
 * a time through UnitySendMessage.
 */
package com.nordanix.plugins.AUnityInstaller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nordanix.android.glucn.WebRequest.GameSenderInterface;
import com.nordanix.android.glucn.WebRequest.GoodsHelper;
import com.nordanix.android.glucnIAP.GlucnIAP;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class UnityLauncherActivity extends UnityPlayerActivity {
	public static UnityLauncherActivity instance = null;
	private static String m_strProduct = null;
	private static String m_strHc = "";
	private static String m_strSc = "";
	private static String m_strFriends = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
		try {
			// This must come before any command, since every GlucnIAP call forwards to the
			// implementation it creates; a failure here is only printed.
			GlucnIAP.Init(this,"cm");
			GoodsHelper.Init(this,new GameSenderInterface() {
				@Override
				public void sendGoods(String[] goods) {
					for (int i=0; i<goods.length;i++) {
						UnityPlayer.UnitySendMessage("$Singleton", "GoodsComplete",goods[i]);
					}
				}
			});
		} catch (Exception e) {
				e.printStackTrace();
		}
    }
    private static String args = "";
    /**
     * Unknown commands are ignored. seachBuy, seachProduct and buycall share one args field, so a
     * second such command posted before the first is handled overwrites its argument.
     */
    public static void InCommand(String command, String parm) {
    	if (command.equals("StartSendGoods")){
			handler.obtainMessage(51).sendToTarget();
    	}
    	else if (command.equals("ReadFriendRecv")) {
			m_strFriends = parm;
			handler.obtainMessage(122).sendToTarget();
		} else if (command.equals("PopupFriends")) {
			handler.obtainMessage(123).sendToTarget();
		} else if(command.equals("seachBuy")){
    		Message m = new Message();
			m.what = 93;
			args = parm;
			handler.sendMessage(m);
    	}else if(command.equals("seachProduct")){
    		Message m = new Message();
    		m.what = 94;
    		args = parm;
    		handler.sendMessage(m);
    	}else if(command.equals("buycall")){
    		Message m = new Message();
    		m.what = 95;
    		args = parm;
    		handler.sendMessage(m);
    	}
    	else if(command.equals("BuyProduct")) {
    		m_strProduct = parm;
			handler.obtainMessage(140).sendToTarget();
    	}
    	else if(command.equals("WaitBuyComplete")){
			handler.obtainMessage(150).sendToTarget();
    	}
		else if(command.equals("ExitGame")){
			handler.obtainMessage(151).sendToTarget();
    	}
	}
    
    public static void InCommand111(String command, String parm) {
    }

	/**
	 * The no-argument constructor binds this handler to the looper of the thread that first loads
	 * this class, and each message is routed only by its what code.
	 */
	public static Handler handler = new Handler(){
		public void handleMessage(Message msg)
		{
			if (51 == msg.what) {
				GoodsHelper.Start();
			}
			else if (10 == msg.what) {
				// The dynamic-purchase fields are reset after the call, so a later
				// BuyDynamicProduct starts from an empty hc and sc.
				GlucnIAP.BuyProduct(m_strProduct,m_strHc,m_strSc);
				m_strProduct = null;
				m_strHc = "";
				m_strSc = "";
			}
			else if(93 == msg.what){
				GlucnIAP.seachBuy(args);
				args = "";
			}else if( 94 == msg.what){
				GlucnIAP.seachProduct();
				args = "";
			}
			else if( 95 == msg.what){
				GlucnIAP.BuyProduct(args, "");
				args = "";
			}
			else if( 140 == msg.what){
				GlucnIAP.BuyProduct(m_strProduct);
				m_strProduct = "";
			}
			else if(150 == msg.what){
				UnityPlayer.UnitySendMessage("GluIap", "WaitBuyComplete", "");
			}
			else if(151 == msg.what){
				GlucnIAP.ExitGame();
			}
		}
	};

	/**
	 * The fields are read only when message 10 is handled, so calling this again before then
	 * replaces the pending product.
	 */
	public static void BuyDynamicProduct(String product,String hc,String sc) {
		m_strProduct = product;
		m_strHc = hc;
		m_strSc = sc;
		handler.obtainMessage(10).sendToTarget();
	}

	private static final String KEY_OBB_ENABLED = "OBB_ENABLED";
	private static final String KEY_OBB_MAIN_FN = "OBB_MAIN_FILENAME";
	private boolean obb_checked = false;
	private boolean obb_enabled = false;
    private static String OBB_PATH = null;
}
