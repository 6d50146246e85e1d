package belvabex.example;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;

import wspedidos.SyncServer;

/**
 * The report tests' frame: a ReportSession for each test (its screens under
 * target/reports-test/<folder>/<test>/) and the sync server stand-in on start/reports-server.sql's
 * rows, started when a test first asks for it (server()) and stopped after the test.
 */
public abstract class ReportTest {
    @Rule
    public final TestName test = new TestName();
    private final String folder;
    ReportSession s;
    private SyncServer server;

    ReportTest(String folder) {
        this.folder = folder;
    }

    @Before
    public void session() throws Exception {
        s = new ReportSession(folder + "/" + test.getMethodName());
    }

    @After
    public void stop() throws Exception {
        if (server != null)
            server.stop();
    }

    SyncServer server() throws Exception {
        if (server == null)
            server = new SyncServer(0, "start/reports-server.sql");
        return server;
    }
}
