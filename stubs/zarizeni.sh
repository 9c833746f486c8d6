#!/usr/bin/env bash
# Stand-in for the target device (mats 1-4 on a serial line), which is not rebuilt here.
# It makes a pty at the given path (default /tmp/ttyMety) with socat and sends each line typed
# on its input to the program, as the device would: a digit 1-4 = that target pressed, 0 = released.
# Start it first, then give the program the path in the port field.
#   bash stubs/zarizeni.sh [/tmp/ttyMety]
set -eu
cesta="${1:-/tmp/ttyMety}"
echo "Zařízení na $cesta: pište číslo mety (1-4) nebo 0 a Enter, konec Ctrl+D." >&2
exec socat -u STDIN "PTY,link=$cesta,raw,echo=0"
