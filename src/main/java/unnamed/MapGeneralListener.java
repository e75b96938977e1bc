/*
 * Receives network and permission callbacks from the Baidu map SDK and logs each error code. Every
 * network callback shows the map error toast. A permission callback shows it only for a non-zero
 * code and then also clears the application's mapAuthorized flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener
{
    @Override
    public final void onGetNetworkState(int error)
    {
        AppHelper.log("MyGeneralListener", "onGetNetworkState error is "+ error);
        Toast.makeText(MyApplication.instance.getApplicationContext(), 
                MyApplication.instance.getString(R.string.map_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError)
    {
    	AppHelper.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
        // A code of 0 only logs and leaves mapAuthorized unchanged.
        if (iError != 0)
        {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                           MyApplication.instance.getString(R.string.map_error), 
                           Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
