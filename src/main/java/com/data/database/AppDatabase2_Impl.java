package com.data.database;

// Where Room looks for AppDatabase2's generated body, which stands in com.brinoria.vadyp.
public final class AppDatabase2_Impl extends com.brinoria.vadyp.AppDatabase_Impl {
}
