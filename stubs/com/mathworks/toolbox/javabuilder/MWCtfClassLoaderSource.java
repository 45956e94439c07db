// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder;

public class MWCtfClassLoaderSource {
    public final Class<?> anchor;

    public MWCtfClassLoaderSource(Class<?> anchor) {
        this.anchor = anchor;
    }
}
