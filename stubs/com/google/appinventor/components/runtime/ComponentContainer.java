// Stand-in for the component runtime's ComponentContainer: a screen or arrangement that holds
// components.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
  Form $form();

  /** Takes in a component made with this container. */
  void $add(AndroidViewComponent component);
}
