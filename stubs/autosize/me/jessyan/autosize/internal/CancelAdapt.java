// Stand-in for AndroidAutoSize's marker interface (not served by the registry): screens marked with it keep the
// system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
