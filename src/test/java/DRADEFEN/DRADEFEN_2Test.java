/*
 * Checks that the DRADEFEN_2 component's PLS call returns the expected prediction for a small,
 * exactly linear data set, whichever way the component is built or called. The component can be
 * built with the default constructor, from a directory that holds PLS.m, from options with no
 * source, from the command line, or through the code sample in README.md. Each test makes its own
 * instance, and the failure cases check that bad input and disposal raise MWException.
 */
package DRADEFEN;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.*;
import java.nio.file.*;
import org.junit.Test;

public class DRADEFEN_2Test {
    // Y = 1 + 2 x1 - x2: at full rank PLS predicts 5 for XNEW's second row
    static final double[][] X = {{1, 2}, {2, 1}, {3, 4}, {4, 3}, {5, 5}}, Y = {{1}, {4}, {3}, {6}, {6}},
            XNEW = {{1, 1}, {2, 0}};

    /**
     * Casts the first returned element to the prediction matrix, so XNEW's row i is read as
     * [i][0].
     */
    static double[][] predict(DRADEFEN_2 pls, int ncomp) throws MWException {
        return (double[][]) pls.PLS(1, X, Y, ncomp, XNEW)[0];
    }

    /**
     * Returns all the command's standard output; standard error is not read, so a failing run only
     * shows up as a mismatched string.
     */
    static String shown(String... command) throws Exception {
        return new String(new ProcessBuilder(command).start().getInputStream().readAllBytes());
    }

    @Test
    public void defaultComponent() throws Exception {
        DRADEFEN_2 pls = new DRADEFEN_2();
        assertEquals(5, predict(pls, 2)[1][0], 1e-9);
        // One component does not reach the exact fit, so this prediction must differ from 5 by
        // more than 1e-3.
        assertNotEquals(5, predict(pls, 1)[1][0], 1e-3);
        Object[] lhs = new Object[1];
        // The array-in, array-out form writes the prediction into lhs[0] instead of returning it.
        pls.PLS(lhs, new Object[]{X, Y, 2, XNEW});
        assertEquals(5, ((double[][]) lhs[0])[1][0], 1e-9);
    }

    @Test
    public void directoryComponent() throws Exception {
        Path dir = Files.createTempDirectory("pls");
        DRADEFEN_2 pls = new DRADEFEN_2(dir.toString());
        // The directory starts empty, so the call fails until PLS.m is copied in.
        assertThrows(MWException.class, () -> predict(pls, 2));
        Files.copy(Path.of("src/main/resources/DRADEFEN/PLS.m"), dir.resolve("PLS.m"));
        assertEquals(5, predict(pls, 2)[1][0], 1e-9);
        // After the call the directory holds PLS.m and exactly one other entry.
        assertEquals(2, Files.list(dir).count());
    }

    @Test
    public void optionsWithoutSource() throws Exception {
        MWComponentOptions options = new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE});
        assertEquals(5, predict(new DRADEFEN_2(options), 2)[1][0], 1e-9);
        // The options passed in must not get a CTF source written back into them.
        assertNull(options.getCtfSource());
    }

    @Test
    public void commandLine() throws Exception {
        // Both full-rank predictions are printed: 1+2·1−1 = 2 and 1+2·2−0 = 5.
        assertEquals("ans =\n\n   2\n   5\n\n", shown("java", "-cp", "target/classes", "DRADEFEN.DRADEFEN_2",
                "[1 2;2 1;3 4;4 3;5 5]", "[1;4;3;6;6]", "2", "[1 1;2 0]"));
    }

    @Test
    public void disposedAndMismatchedCallsFail() throws Exception {
        DRADEFEN_2 pls = new DRADEFEN_2();
        // A two-row Y against five rows of X must be rejected.
        assertThrows(MWException.class, () -> pls.PLS(1, X, XNEW, 2, XNEW));
        DRADEFEN_2.disposeAllInstances();
        assertThrows(MWException.class, () -> predict(pls, 2));
    }

    @Test
    public void readmeRemoteExample() throws Exception {
        String readme = Files.readString(Path.of("README.md"));
        Path example = Files.createTempFile("RemotePLS", ".java");
        // The text from the first "import" to the last code fence runs as a single-file program
        // that java launches from source.
        Files.writeString(example, readme.substring(readme.indexOf("import"), readme.lastIndexOf("```")));
        assertEquals(java.util.Arrays.deepToString(new DRADEFEN_2().PLS(1, X, Y, 2, XNEW)) + "\n",
                shown("java", "-cp", "target/classes", example.toString()));
    }
}
