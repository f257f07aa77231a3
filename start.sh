#!/usr/bin/env bash
# Builds the app, starts the backend replacement on 127.0.0.1 and the app's text host, which
# reads commands from standard input. Settings: PORT (server), DATA (the app's data folder),
# DEVICE (phone or pad), THEME (light or dark), WECHAT_OPENID (the WeChat account 微信登录 signs in as).
set -eu
cd "$(dirname "$0")"
PORT=${PORT:-8787}
DATA=${DATA:-data}
mvn -q -B -DskipTests package
CP="target/classes:$(cat target/classpath.txt)"
java -cp "$CP" -Dserver.port="$PORT" server.BackendServerKt > target/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q listening target/server.log 2>/dev/null && break; sleep 0.2; done
java -cp "$CP" -Dapp.baseUrl="http://127.0.0.1:$PORT" -Dapp.dictUrl="http://127.0.0.1:$PORT" -Dapp.data="$DATA" -Dapp.device="${DEVICE:-phone}" -Dapp.theme="${THEME:-light}" -Dwechat.openid="${WECHAT_OPENID:-wechat-reader}" io.dcloud.uniapp.host.TextHostKt
