// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

/** Thrown by every failing load or call of a component. */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
