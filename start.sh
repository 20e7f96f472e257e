#!/bin/bash
# Starts the stub chat server and the MIDlet in MicroEmulator's window (resizable 240x320 device),
# pointed at that server through the Server-Host/Server-Port application properties.
set -e
cd "$(dirname "$0")"
PORT=${PORT:-11886}
mvn -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP=target/classes:$(cat target/cp.txt)
java -cp "$CP" stub.ChatServer "$PORT" stubs/accounts.txt &
SERVER=$!
trap 'kill $SERVER' EXIT
printf 'MIDlet-Name: ViTalk\nMIDlet-Version: 0.523\nMIDlet-Vendor: ViTalk\nServer-Host: 127.0.0.1\nServer-Port: %s\n' "$PORT" > target/local.jad
java -cp "$CP" org.microemu.app.Main --usesystemclassloader --rms file --resizableDevice 240 320 \
  ViTalk --propertiesjad target/local.jad
