/*
 * Reports device and network facts to JavaScript as deviceService. The init JSON gives the device
 * id, the OS release, the device name, whether purchasing is available and the current
 * connectivity. onActivate then subscribes to network changes and, on each change, pushes
 * networkType and isOnline through sendUpdate.
 */
package com.ixvevo.android.cunard.jsapi;

import android.net.NetworkInfo;
import android.os.Build;

import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;
import com.ixvevo.android.cunard.purchasing.PurchasingServiceFactory;
import com.ixvevo.android.cunard.signal.Signal;
import com.ixvevo.android.cunard.utils.DeviceUtils;
import com.ixvevo.android.cunard.utils.NetworkType;
import com.ixvevo.android.cunard.utils.NetworkUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class DeviceApi extends JsApiService {

	@Inject
	DeviceApi(DeviceUtils deviceUtils, NetworkUtils networkUtils, PurchasingServiceFactory purchasingServiceFactory) {
		_deviceUtils = deviceUtils;
		_networkUtils = networkUtils;
		_purchasingServiceFactory = purchasingServiceFactory;
	}

	@Override
	public String getName () {
		return "deviceService";
	}

	@Override
	protected JSONObject getInitJson() {
		JSONObject json = null;
		try {
			json  = new JSONObject();
			JSONObject update = new JSONObject();
			json.put("path", getName());
			update.put("deviceId", _deviceUtils.getDeviceId());
			update.put("os", "Android " + Build.VERSION.RELEASE);
			update.put("deviceName", _deviceUtils.getDeviceName());
			// Purchasing counts as enabled exactly when the factory returns a non-null service.
			update.put("isPurchasingEnabled", _purchasingServiceFactory.getPurchasingService() != null);
			update.put("isOnline", _networkUtils.isOnline());
			update.put("networkType", NetworkType.getNetworkType(_networkUtils.getNetworkInfo()).toString());
			// The visitor id reuses the device id, so both keys carry the same value.
			update.put("omnitureVisitorId", _deviceUtils.getDeviceId());
			json.put("update", update);
		}
		catch (JSONException ex) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
			json = null;
		}

		return json;
	}

	@Override
	public JSONObject onActivate() {

		// Every activation replaces the previous activation's handler with a new one. Its updates
		// carry no "path", only networkType and isOnline.
		_networkUtils.getNetworkChangedSignal().remove(_networkChangeHandler);
		_networkChangeHandler = new Signal.Handler<NetworkInfo>() {
			@Override
			public void onDispatch(NetworkInfo networkInfo) {

				JSONObject json = new JSONObject();
				JSONObject update = new JSONObject();

				// A null NetworkInfo, or one that is not connected, counts as offline with
				// networkType UNKNOWN. For example, a disconnected Wi-Fi info gives isOnline false
				// and UNKNOWN, not its own type.
				boolean isConnected = (networkInfo != null && networkInfo.isConnected());

				try {
					NetworkType type = isConnected ? NetworkType.getNetworkType(networkInfo) : NetworkType.UNKNOWN;

					update.put("networkType", type.toString());
					update.put("isOnline", isConnected);

					json.put("update", update);

				} catch (JSONException ex) {
					DpsLog.e(DpsLogCategory.JS_BRIDGE, ex);
				}

				sendUpdate(json);
			}
		};

		_networkUtils.getNetworkChangedSignal().add(_networkChangeHandler);

		return super.onActivate();
	}

	DeviceUtils _deviceUtils;
	NetworkUtils _networkUtils;
	PurchasingServiceFactory _purchasingServiceFactory;
	/**
	 * The handler added by the latest onActivate, kept so the next activation can remove it; null
	 * before the first activation.
	 */
	private Signal.Handler<NetworkInfo> _networkChangeHandler = null;
}
