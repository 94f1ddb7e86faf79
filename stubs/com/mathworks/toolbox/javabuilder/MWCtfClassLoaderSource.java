// Stand-in for the javabuilder runtime (see README).
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** The archive <component name>.ctf as a resource beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    public InputStream open(String componentName) {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
