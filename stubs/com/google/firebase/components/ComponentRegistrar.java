// Stand-in for Firebase's ComponentRegistrar interface (Firebase is not served here): a library
// hands in registrars, and PlatformHelper reads their components.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
