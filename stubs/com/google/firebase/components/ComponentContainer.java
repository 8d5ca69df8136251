// Stand-in for Firebase components' ComponentContainer.
package com.google.firebase.components;

/** Gives components their dependencies. */
public interface ComponentContainer {
}
