// Stand-in for the ABZxing barcode-scanner library (written from this project's call sites): asks
// the device for a scan with the ZXing intent "com.google.zxing.client.android.SCAN", started for
// result from the module's activity; when the scan comes back (RESULT_OK) it raises
// <event>_barcodefound {String code, String format} from the main thread's queue, so that it runs
// once the activity has resumed (a result arrives before onResume).
package com.AB.ABZxing;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ABZxing {
    private static final int REQUEST_CODE = 49374;

    public void ABGetBarcode(final BA ba, String eventName, String prompt) {
        final String event = eventName.toLowerCase(BA.cul);
        Intent scan = new Intent("com.google.zxing.client.android.SCAN");
        if (prompt.length() > 0)
            scan.putExtra("PROMPT_MESSAGE", prompt);
        ba.module().onActivityResultListeners.add(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null)
                    ba.raiseEventFromUI(ABZxing.this, event + "_barcodefound", data.getStringExtra("SCAN_RESULT"),
                            data.getStringExtra("SCAN_RESULT_FORMAT"));
            }
        });
        ba.activityBA().activity.startActivityForResult(scan, REQUEST_CODE);
    }
}
