// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    public MWCtfExtractLocation extractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private Object ctfSource;

    public MWComponentOptions(Object[] options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                extractLocation = (MWCtfExtractLocation) option;
            } else {
                ctfSource = option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other) {
        this(new Object[]{other.extractLocation, other.ctfSource});
    }

    public Object getCtfSource() {
        return ctfSource;
    }

    public void setCtfSource(Object ctfSource) {
        this.ctfSource = ctfSource;
    }
}
