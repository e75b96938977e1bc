/*
 * Starts the system camera so it writes a full-size photo to a fixed file in the app's external
 * files directory, and shows an alert when that can't be done. A click first checks that external
 * storage is mounted, then makes sure the target file and its parent folders exist, and only then
 * sends ACTION_IMAGE_CAPTURE with that file as the output.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client904434.ActionActivity;
import cn.ralrotra.client904434.MyApplication;
import cn.ralrotra.client904434.R;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements OnClickListener {
	private ActionActivity activity;
	
	public CameraClickListener(ActionActivity actionActivity) {
		this.activity = actionActivity;
	}
	
    @Override
    public final void onClick(View v) {
        String state = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, read-only mounting included, goes to the else
        // branch.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // ActionActivity reads the picture back from this same path (request code 1).
            String path = Environment.getExternalStorageDirectory().getPath()+File.separatorChar+"Android"+"/data/"+activity.getPackageName()+"/files"+ "/camera.jpg";
            File file = new File(path);
            try {
                // An existing file is left as it is, so every capture targets the same file.
                if (!file.exists()) {
                    File dir = new File(file.getParent());
                    dir.mkdirs();
                    file.createNewFile();
                }
            } catch (IOException e) {
                // A failure to create the file is logged in debug builds and shown, and the capture
                // does not start.
                if(MyApplication.instance.getString(R.string.debug).equals("1")) Log.e("AppDebug", "Could not create file.", e);
                new AlertDialog.Builder(activity).setMessage(R.string.fail_to_save_content).show();
                return;
            }
            
            AppHelper.log("AppDebug",path);
             
            // With EXTRA_OUTPUT set, the camera app saves the image to this Uri rather than
            // returning only a small thumbnail in the result intent.
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent,1);
        }else {
           
        	// The raw storage state string is appended directly to the message, for example
        	// "unmounted" when the storage is not mounted.
        	Builder builder = new AlertDialog.Builder(activity);
        	builder.setMessage(activity.getString(R.string.fail_to_save_content) + state)
                    .setCancelable(true)
                    .create()
                    .show();
        }
    }
}
