// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    public final String name;

    /**
     * Only the name is kept, and the output and input counts and varargs flags are dropped.
     */
    public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin) {
        this.name = name;
    }
}
