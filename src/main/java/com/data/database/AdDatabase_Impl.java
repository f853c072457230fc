package com.data.database;

// Where Room looks for AdDatabase's generated body, which stands in com.brinoria.vadyp.
public final class AdDatabase_Impl extends com.brinoria.vadyp.AdDatabase_Impl {
}
