#!/usr/bin/env python3
"""Stand-in for the object store that the app's object-store SDK asks (the real one is the
maker's cloud service). It serves the folders beside this file on loopback: a GET of a folder
lists its file names, one a line; a GET of a file sends the file.

Usage: python3 stubs/objectstore/server.py [port]   (default 8765, the SDK's default)
"""
import http.server
import os
import sys


class Handler(http.server.SimpleHTTPRequestHandler):
    def list_directory(self, path):
        body = "".join(name + "\n" for name in sorted(os.listdir(path))).encode()
        self.send_response(200)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)
        return None


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    os.chdir(os.path.dirname(os.path.abspath(__file__)))
    http.server.ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
