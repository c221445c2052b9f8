package link.enjoy.advertiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void googleAdsIdComesFromPlayServicesOnceTheContextIsSet() throws Exception {
        EnjoyAdvertiser.init(RuntimeEnvironment.getApplication());
        assertNotNull(DeviceUtil.getGoogleAdsId());
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(EnjoyAdvertiser.context).getId(),
                DeviceUtil.getGoogleAdsId());
    }

    @Test
    public void networkNameFollowsTheGrantedPermission() {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(DeviceUtil.getNetworkName(app));

        BluetoothAdapter.getDefaultAdapter().setName("Player phone");
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        assertEquals("Player phone", DeviceUtil.getNetworkName(app));

        WifiConfiguration hotspot = new WifiConfiguration();
        hotspot.SSID = "Player hotspot";
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiApConfiguration(hotspot);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        assertEquals("Player hotspot", DeviceUtil.getNetworkName(app));
    }
}
