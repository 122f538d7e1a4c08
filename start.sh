#!/usr/bin/env bash
# Starts the stand-in backend (stubs/server) and the example host (example/) on one SDK route.
#   ./start.sh <route> [key=value ...]      e.g. ./start.sh /elrivik/commodity commodity_id=c1001
# Keys commodity_id, live_id, anchor_id, subsidy_id go into the elrivik:// link; others become
# string extras (e.g. url=... for /elrivik/webview). Settings: DATA (data file, default
# stubs/server/data.json), PORT (default 8080). Needs the README's build first (mvn -B test).
set -euo pipefail
cd "$(dirname "$0")"
route=${1:-/elrivik/recommend}; shift || true
DATA=${DATA:-stubs/server/data.json}; PORT=${PORT:-8080}
[ -d target/test-classes/stubs ] || mvn -q -B test-compile
repo=${M2_REPO:-$HOME/.m2/repository}
java -Djdk.net.hosts.file=stubs/server/hosts -cp "target/test-classes:$repo/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar" stubs.server.StandInServer \
  --port "$PORT" --https-port 443 --data "$DATA" --partner-id example-partner --partner-key example-partner-key &
server=$!
trap 'rc=$?; kill $server 2>/dev/null; wait $server 2>/dev/null || true; exit $rc' EXIT
sleep 2
mvn -q -B -o surefire:test -Dtest=ExampleHostRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Delrivik.serverUrl="http://127.0.0.1:$PORT/api/" -Delrivik.route="$route" -Delrivik.params="$*"
