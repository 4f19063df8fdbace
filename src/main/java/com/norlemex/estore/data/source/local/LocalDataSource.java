package com.norlemex.estore.data.source.local;

/**
 * Local data source held by the Repository; every call of the Repository goes to the remote source.
 */
public class LocalDataSource {
}
