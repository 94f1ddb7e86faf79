// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder.internal;

/** The name and the input and output counts of a component's function. */
public class MWFunctionSignature {
    public final int maxOutputs;
    public final boolean hasVarargout;
    public final String name;
    public final int maxInputs;
    public final boolean hasVarargin;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name,
                               int maxInputs, boolean hasVarargin) {
        this.maxOutputs = maxOutputs;
        this.hasVarargout = hasVarargout;
        this.name = name;
        this.maxInputs = maxInputs;
        this.hasVarargin = hasVarargin;
    }
}
