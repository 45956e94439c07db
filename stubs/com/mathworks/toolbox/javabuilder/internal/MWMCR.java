// MATLAB Runtime API stand-in; octave-cli runs the MATLAB files.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class MWMCR {
    private Object source;
    private File extractDir;

    public static MWMCR newInstance(MWComponentOptions options, Class<?> anchor, String name, String componentId, int[] version) {
        MWMCR mcr = new MWMCR();
        mcr.source = options.getCtfSource();
        mcr.extractDir = new File(options.extractLocation.path, componentId);
        return mcr;
    }

    public static List getRhsCompat(Object[] args, MWFunctionSignature signature) {
        return Arrays.asList(args);
    }

    /**
     * Each output comes back as a double[][] here, while the MATLAB Runtime returns MWArray
     * objects.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        Scanner shown = new Scanner(run(signature, "o=cell(1," + lhs.size() + ");[o{:}]=", rhs.stream(),
                ";for v=o disp(size(v{1}));printf('%.17g\\n',v{1}.');end"));
        for (int i = 0; i < lhs.size(); i++) {
            double[][] value = new double[shown.nextInt()][shown.nextInt()];
            for (double[] row : value) {
                Arrays.setAll(row, column -> Double.parseDouble(shown.next()));
            }
            lhs.set(i, value);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(signature, "", Stream.of(args), ""));
    }

    /**
     * This only drops the CTF source, so later calls throw "Disposed"; unlike the runtime, it
     * releases no MATLAB Runtime instance.
     */
    public void dispose() {
        source = null;
    }

    private static String toOctave(Object value) {
        return value instanceof String ? "'" + value + "'" : Arrays.deepToString(new Object[]{value}).replace("], [", "];[");
    }

    private String run(MWFunctionSignature signature, String before, Stream<?> args, String after) throws MWException {
        if (source == null) {
            throw new MWException("Disposed");
        }
        String call = signature.name + args.map(MWMCR::toOctave).collect(Collectors.joining(",", "(", ")"));
        String file = signature.name + ".m";
        try (InputStream in = source instanceof MWCtfDirectorySource
                ? new FileInputStream(new File(((MWCtfDirectorySource) source).path, file))
                : ((MWCtfClassLoaderSource) source).anchor.getResourceAsStream(file)) {
            if (in == null) {
                throw new MWException(file + " not found");
            }
            extractDir.mkdirs();
            Files.copy(in, extractDir.toPath().resolve(file), StandardCopyOption.REPLACE_EXISTING);
            Process octave = new ProcessBuilder("octave-cli", "--no-history", "--eval", before + call + after)
                    .directory(extractDir).redirectErrorStream(true).start();
            String shown = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(shown);
            }
            return shown;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
