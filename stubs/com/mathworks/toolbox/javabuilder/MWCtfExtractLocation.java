// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation {
    /**
     * Here the cache is java.io.tmpdir, not the MATLAB Runtime's own cache folder.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(System.getProperty("java.io.tmpdir"));
    public final String path;

    public MWCtfExtractLocation(String path) {
        this.path = path;
    }
}
