package com.obsadex.ringelves

import java.net.URI
import stubserver.StubServer

/** Starts the API server stand-in once per test JVM, on the port the build reserved for ApiClient. */
object TestServer {

    private var server: StubServer? = null

    fun start(): StubServer = server ?: StubServer.start(URI(System.getProperty("api.base.url")).port).also { server = it }
}
