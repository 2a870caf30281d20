/*
 * Lets list calls be typed from the anonymous subclass alone: with a null listType, getType falls
 * back to typeArgument, which wraps the element type in List.
 */
package com.tornerex.yanting.http;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * An AbsNetCallBack for a list: the type is the list's type, or, when it is null, the list of the anonymous
 * subclass's type argument.
 */
public abstract class AbsListNetCallback<T> extends AbsNetCallBack<List<T>> {

    /**
     * A non-null listType is used as is, without the List wrapping.
     */
    public AbsListNetCallback(Type listType) {
        super(listType, true);
    }

    /**
     * For a caller that pages: whether this page ends the list and the page are the caller's own.
     */
    public AbsListNetCallback(Type listType, boolean isEnd, int page) {
        this(listType);
    }

    @Override
    Type typeArgument() {
        // For example, new AbsListNetCallback<ADynamicsItem>(null){} resolves to
        // List<ADynamicsItem>.
        return TypeToken.getParameterized(List.class, super.typeArgument()).getType();
    }
}
