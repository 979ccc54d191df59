#!/usr/bin/env bash
# Stand-in support for the Uby stand-in: starts a local MariaDB (Debian's mariadb-server) on
# 127.0.0.1:3306 with its own data folder and --skip-grant-tables, so that the placeholder
# passwords written in the code are accepted, and creates the databases uby020 and
# uby_medium_0_7_0 with the schema in schema.sql. Safe to run again.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
data=${UBY_DB_DIR:-/tmp/uby-mariadb}
client=(mariadb --no-defaults --protocol=tcp -h 127.0.0.1 -P 3306 -u root)

if ! "${client[@]}" -e 'SELECT 1' >/dev/null 2>&1; then
  if [ ! -d "$data/mysql" ]; then
    mkdir -p "$data"
    mariadb-install-db --no-defaults --user="$(id -un)" --datadir="$data" >"$data/install.log" 2>&1
  fi
  mariadbd --no-defaults --user="$(id -un)" --datadir="$data" --socket="$data/mariadb.sock" \
    --pid-file="$data/mariadb.pid" --bind-address=127.0.0.1 --port=3306 --skip-grant-tables \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci >"$data/server.log" 2>&1 &
  for _ in $(seq 60); do
    "${client[@]}" -e 'SELECT 1' >/dev/null 2>&1 && break
    sleep 1
  done
fi
for db in uby020 uby_medium_0_7_0; do
  "${client[@]}" -e "CREATE DATABASE IF NOT EXISTS $db"
  "${client[@]}" "$db" < "$here/schema.sql"
done
echo "MariaDB for the Uby stand-in is up on 127.0.0.1:3306 (data in $data)"
