/*
 * Reads one packet per pass from NetworkManager.inputStream and passes it to the PacketHandler
 * registered for its service number. Reading stops when the connection ends, a read reaches end of
 * stream, or an exception is logged. If the streams are still marked open afterwards, the last
 * handler looked up gets onClose, and NetworkManager.reconnect is called when a socket still
 * exists.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads framed packets while connected: a header with total length, then type and service words,
 * then the payload, and dispatches each by key.
 */
final class PacketReader implements Runnable {
	public final void run() {
		try {
			while (NetworkManager.isConnected()) {
				InputStream is = NetworkManager.inputStream;
				int headerSize;
				byte[] headerBuf = new byte[headerSize = NetworkManager.getHeaderSize()];
				int pos;
				// Each read adds its count to pos; at end of stream read returns -1, so pos falls
				// by one per call until it is exactly -1 (from 3: 2, 1, 0, -1), which marks the
				// packet as lost.
				for (pos = 0; pos >= 0 && pos < headerSize; pos += is.read(headerBuf, pos, headerSize - pos)) {
				}

				Packet packet;
				if (pos == -1) {
					packet = null;
				} else {
					// The first four bytes of the header give the length, and the type and service
					// words that follow are read into the start of the same buffer.
					int length = bytesToInt(headerBuf);
					for (pos = 0; pos >= 0 && pos < 4; pos += is.read(headerBuf, pos, headerSize - pos)) {
					}
					if (pos == -1) {
						packet = null;
					} else {
						int type = bytesToInt(headerBuf);
						for (pos = 0; pos >= 0 && pos < 4; pos += is.read(headerBuf, pos, headerSize - pos)) {
						}
						if (pos == -1) {
							packet = null;
						} else {
							int service = bytesToInt(headerBuf);
							// The length counts the two 4-byte words, so a length of 20 leaves 12
							// payload bytes; a negative result ends the reader, and 0 gives an
							// empty payload.
							int dataLength = length - 8;
							ByteArrayOutputStream dataOut = new ByteArrayOutputStream();
							// The payload is read in chunks of at most 1024 bytes, so 3000 bytes
							// take at least three reads.
							byte[] chunk = new byte[dataLength > 0 && dataLength < 1024 ? dataLength : 1024];
							pos = dataLength < 0 ? -1 : 0;
							while (pos >= 0 && pos < dataLength) {
								int read;
								int want = dataLength - pos;
								if (want > chunk.length) {
									want = chunk.length;
								}
								// A read of 0 changes nothing, and the loop tries again.
								if ((read = is.read(chunk, 0, want)) > 0) {
									dataOut.write(chunk, 0, read);
									pos += read;
								} else if (read < 0) {
									// end of stream
									pos = -1;
								}
							}

							if (pos == -1) {
								packet = null;
							} else {
								byte[] dataBuf = dataOut.toByteArray();
								// The byte counter adds the header size and the payload length.
								NetworkManager.receivedBytes += headerSize + dataLength;
								packet = new Packet(type, service, dataBuf);
							}
						}
					}
				}

				if (packet == null) {
					break;
				}
				Integer key = new Integer(packet.getService());
				// lastHandler is updated for every packet, even to null for an unregistered
				// service, and such a packet is dropped.
				if ((NetworkManager.lastHandler = (PacketHandler) NetworkManager.getHandlers().get(key)) != null) {
					NetworkManager.lastHandler.handle(packet);
				}
			}
		} catch (Exception e) {
			Logger.logError();
		}

		if (NetworkManager.streamsOpen) {
			if (NetworkManager.lastHandler != null) {
				NetworkManager.lastHandler.onClose();
			}

			if (NetworkManager.getSocket() != null) {
				NetworkManager.reconnect();
			}
		}

	}

	/**
	 * Joins the first four bytes in big-endian order; masking with 255 stops sign extension, so
	 * bytes 0x00 0x00 0x01 0xFF give 511.
	 */
	private static int bytesToInt(byte[] buffer) {
		int value = 0;

		for (int i = 0; i < 4; ++i) {
			int b = buffer[i];
			value = (value <<= 8) | 255 & b;
		}

		return value;
	}
}
