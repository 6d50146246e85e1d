// Stand-in for the B4A runtime's AsyncStreams (written from this project's call sites): writes go
// straight to the output stream; a thread reads the input stream and raises <event>_newdata
// {byte[]} from the main thread; an IO error sets LastException and raises <event>_error. Close
// closes both streams and ends the reader without an error event, as does a new Initialize.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class AsyncStreams {
    private BA ba;
    private String eventName;
    private volatile InputStream in;
    private OutputStream out;

    public void Initialize(BA ba, final InputStream in, OutputStream out, String eventName) {
        this.ba = ba;
        this.in = in;
        this.out = out;
        this.eventName = eventName.toLowerCase(BA.cul);
        Thread reader = new Thread(new Runnable() {
            public void run() {
                byte[] buf = new byte[8192];
                try {
                    int n;
                    while ((n = in.read(buf)) >= 0)
                        if (n > 0)
                            raise("_newdata", Arrays.copyOf(buf, n));
                } catch (IOException e) {
                    if (in == AsyncStreams.this.in)
                        error(e);
                }
            }
        }, "AsyncStreams reader");
        reader.setDaemon(true);
        reader.start();
    }

    public boolean IsInitialized() {
        return eventName != null;
    }

    public void Close() throws IOException {
        InputStream closing = in;
        in = null;
        closing.close();
        out.close();
    }

    public void Write(byte[] data) {
        try {
            out.write(data);
            out.flush();
        } catch (IOException e) {
            error(e);
        }
    }

    private void error(IOException e) {
        ba.setLastException(e);
        raise("_error");
    }

    private void raise(String suffix, Object... params) {
        ba.raiseEventFromUI(this, eventName + suffix, params);
    }
}
