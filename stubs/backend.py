#!/usr/bin/env python3
"""Stand-in for the app's JSON backend, which can't be had here.

POST a JSON body with an "event" to any path; the answer is JSON:
  getMoreAppList {acc_type, limit} -> the apps of that acc_type, at most limit of them
  getNewsfeed {banner_type}        -> {"newsfeed": the items of that banner_type, "banner_list": [...]}
  getVideos {}                     -> all videos
  anything else                    -> {"status": "error", "message": ...}
The data file is read on each request, so edits show without a restart.

    python3 stubs/backend.py [--port 8080] [--data FILE]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def answer(data, request):
    event = request.get("event")
    if event == "getMoreAppList":
        apps = [a for a in data["apps"] if str(a.get("acc_type")) == str(request.get("acc_type"))]
        return {"status": "success", "data": apps[:int(request.get("limit", len(apps)))]}
    if event == "getNewsfeed":
        news = [n for n in data["newsfeed"] if n.get("banner_type") == request.get("banner_type")]
        return {"status": "success", "data": {"newsfeed": news, "banner_list": data["banner_list"]}}
    if event == "getVideos":
        return {"status": "success", "data": data["videos"]}
    return {"status": "error", "message": "unknown event: %s" % event}


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()

    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
            try:
                request = json.loads(body)
                if not isinstance(request, dict):
                    raise ValueError("the body is not a JSON object")
                with open(args.data, encoding="utf-8") as f:
                    reply = answer(json.load(f), request)
            except ValueError as e:
                reply = {"status": "error", "message": str(e)}
            out = json.dumps(reply).encode()
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(out)))
            self.end_headers()
            self.wfile.write(out)

    print("backend stand-in on port %d, data %s" % (args.port, args.data), flush=True)
    ThreadingHTTPServer(("", args.port), Handler).serve_forever()


if __name__ == "__main__":
    main()
