// MATLAB Runtime API stand-in.
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote {
}
