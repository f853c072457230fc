// Stand-in for the ad SDK's commercial-logger enum BusinessType (outside code): the values its in-tree callers name.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    COMMERCIAL,OTHER
}
