// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder.pooling;

/** A component type that can be served to remote callers over RMI. */
public interface Poolable extends java.rmi.Remote {
}
