package belvabex.example;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README, "Start"): runs the script -Dscript (default start/login.txt) through the
 * Driver, printing each screen and writing target/start/NN.png and target/start/screens.txt. Its
 * name keeps it out of the default test run; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("out", "target/start"));
        out.mkdirs();
        try (OutputStream file = new FileOutputStream(new File(out, "screens.txt"))) {
            PrintStream both = new PrintStream(new OutputStream() {
                public void write(int b) throws java.io.IOException {
                    System.out.write(b);
                    file.write(b);
                }

                public void write(byte[] b, int off, int len) throws java.io.IOException {
                    System.out.write(b, off, len);
                    file.write(b, off, len);
                }
            }, true, "UTF-8");
            new Driver(out, both).run(Files.readAllLines(Paths.get(System.getProperty("script", "start/login.txt")),
                    StandardCharsets.UTF_8));
            both.flush();
        }
    }
}
