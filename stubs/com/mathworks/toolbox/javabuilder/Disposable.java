// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

/** Something that holds resources until it is disposed. */
public interface Disposable {
    void dispose();
}
