// Stand-in for the Kuaishou SDK's offline-component contract (outside code): what a component's plug-in hands in
// once its implementation class is loaded.
package com.kwad.components.offline.api;

public interface IOfflineCompo {
}
