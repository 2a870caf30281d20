package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's holder factory (the app's fork, not served).
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
