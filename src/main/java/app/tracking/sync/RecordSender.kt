/*
 * Sends stored tracking records one by one over a single TCP socket kept in object state. Each
 * record goes out as one text frame and the server answers with one byte. A reply of 1 deletes the
 * record from the database; anything else, or an exception, marks the batch as failed and may
 * reopen the socket. The next batch is then scheduled after 0 or 45.
 */
package app.tracking.sync

import app.core.AppExecutors
import app.device.Logger
import com.evtetro.sdk.tracking.core.db.DbSchedulerProvider
import com.evtetro.sdk.tracking.core.db.vo.Records
import common.ServerConfig
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.net.SocketException
import java.net.UnknownHostException

object RecordSender {
    /**
     * Shared by every call; sendRecords opens the socket lazily and reconnect replaces it.
     */
    private var socket: Socket? = null
    private var out: OutputStream? = null
    private var inp: InputStream? = null

    private fun closeStreams() {
        try {
            inp?.close()
            out?.close()
            socket?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun log(msg: String) {
        Logger.logMessage(msg)
    }

    private fun deleteRecord(id: Long) {
        AppExecutors.getInstance().diskIO().execute {
            Logger.logMessage("inside Delete")
            DbSchedulerProvider.getScheduler().deleteRecord(id)
        }
    }

    /**
     * Closes the old streams and socket, then opens a fresh one with the same keep-alive and 60 s
     * read timeout. Failures are only logged, leaving socket as it was.
     */
    private fun reconnect() {
        try {
            closeStreams()
            Socket(ServerConfig.HOST, ServerConfig.PORT).also {
                socket = it
                socket?.keepAlive = true
                socket?.soTimeout = 60 * 1000
            }
            log("Re-connected to ${socket?.remoteSocketAddress}")
        } catch (e: UnknownHostException) {
            log("UnknownHostException")
        } catch (e: Exception) {
            log("handle connection lose.${e.message}")
        }
    }

    /**
     * Records are sent in list order. A failed record is not deleted, and the loop still moves on
     * to the next record.
     */
    fun sendRecords(records: List<Records>) {
        var failed = false
        for (record in records) {
            try {
                // Open socket if not connected
                if (socket == null || !socket!!.isConnected || socket!!.isClosed) {
                    socket = Socket(ServerConfig.HOST, ServerConfig.PORT)
                    socket?.keepAlive = true
                    socket?.soTimeout = 60 * 1000
                }

                socket?.let { s ->
                    out = s.getOutputStream()
                    val outs = DataOutputStream(out)
                    inp = s.getInputStream()
                    val ins = DataInputStream(inp)

                    // "$0" is not a Kotlin template (a digit cannot start one), so it stays
                    // literal. For uniqueId 7 and content "abc" the frame is "$0|7|abc*".
                    // writeBytes sends the low byte of each char.
                    val msg = "$0|${record.uniqueId}|${record.content}*"
                    Logger.logMessage(msg)

                    outs.writeBytes(msg)
                    // Reads one byte and blocks for up to the 60 s timeout. It returns -1 at end
                    // of stream, which counts as failure here. A timeout raises an IOException,
                    // handled below.
                    val rsp = ins.read()
                    Logger.logMessage("$rsp")

                    if (rsp == 1) {
                        log("Scheduler Data Sent:- + $msg + | Rsp: + $rsp")
                        // Deletion is keyed by timeStamp, not uniqueId, and runs later on the disk
                        // executor.
                        deleteRecord(record.timeStamp)
                    } else {
                        log("Scheduler Data Sent fail:- + $msg + | Rsp: + $rsp")
                        failed = true
                        reconnect()
                    }
                }

            } catch (e: UnknownHostException) {
                // This handler must come before the SocketException and IOException handlers,
                // because UnknownHostException is an IOException subtype. Here no reconnect is
                // tried.
                failed = true
                log("Scheduler handle UnknownHostException")
            } catch (e: SocketException) {
                failed = true
                log("Scheduler handle connection lose.")
                reconnect()
            } catch (e: IOException) {
                failed = true
                log("Scheduler handle connection lose(IOException).")
                reconnect()
            } catch (e: Exception) {
                failed = true
                log("Scheduler handle connection lose.${e.message}")
            }
        }

        // This runs once after the loop: the next batch goes at once after a clean batch, and after
        // any failure only in 45 s, as when nothing could be sent.
        DbSchedulerProvider.getScheduler().scheduleWork(if (failed) 45 else 0)
    }
}
