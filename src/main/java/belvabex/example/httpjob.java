package belvabex.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One request to the sync server. The caller creates it, initializes it with its process BA, a job
 * name and itself as target, posts an SQL statement as the body, and gets the job back through
 * the jobdone event: a Wait For ("jobdone", job) or its _jobdone(httpjob) sub. The answer is a
 * JSON array text; callers treat a body of two characters or less ("[]") as no rows.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", belvabex.example.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
// The module BA given to Initialize: jobdone is raised there, so it reaches the caller's Wait For
// or its _jobdone sub.
public BA _targetba = null;
public String _response = "";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_response = "";
return "";
}
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _vtarget;
_targetba = _ba;
return "";
}
// Sends _text (UTF-8) as the body of a POST to _link. The exchange runs on its own thread and
// jobdone is raised on the main thread when it ends, whatever the result.
public String  _poststring(final String _link,final String _text) throws Exception{
final httpjob _job = this;
new Thread(new Runnable() {
public void run() {
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
_con.setRequestMethod("POST");
_con.setDoOutput(true);
byte[] _data = _text.getBytes("UTF8");
_con.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
_con.setFixedLengthStreamingMode(_data.length);
try {
java.io.OutputStream _out = _con.getOutputStream();
_out.write(_data);
_out.close();
int _status = _con.getResponseCode();
String _statusline = "HTTP " + _status + " " + _con.getResponseMessage();
// An error status has its body in the error stream; it becomes the error message.
java.io.InputStream _in = _status >= 400 ? _con.getErrorStream() : _con.getInputStream();
String _body = "";
if (_in != null) {
java.io.ByteArrayOutputStream _buf = new java.io.ByteArrayOutputStream();
byte[] _chunk = new byte[8192];
int _n;
while ((_n = _in.read(_chunk)) >= 0) _buf.write(_chunk, 0, _n);
_in.close();
_body = new String(_buf.toByteArray(), "UTF8");
}
if (_status >= 200 && _status < 300) {
_response = _body;
_success = true;
} else {
_success = false;
_errormessage = _body.length() > 0 ? _body : _statusline;
}
} finally {
_con.disconnect();
}
} catch (Exception e) {
_success = false;
_errormessage = e.getMessage() != null ? e.getMessage() : e.toString();
}
// The job is both the sender (a Wait For names it) and the event's parameter.
_targetba.raiseEventFromUI(_job, "jobdone", _job);
}
}, "httpjob " + _jobname).start();
return "";
}
// The same request as _poststring, under the names some callers use.
public String  _post(String _link,String _text) throws Exception{
return _poststring(_link, _text);
}
public String  _sendpost(String _link,String _text) throws Exception{
return _poststring(_link, _text);
}
public String  _download(String _link,String _text) throws Exception{
return _poststring(_link, _text);
}
// The answer's body ("" until the job succeeded).
public String  _getstring() throws Exception{
return _response;
}
public String  _getresponse() throws Exception{
return _getstring();
}
// Drops the answer once the caller has read it.
public String  _release() throws Exception{
_response = "";
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
