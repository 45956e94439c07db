// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder;

public class MWCtfDirectorySource {
    public final String path;

    public MWCtfDirectorySource(String path) {
        this.path = path;
    }
}
